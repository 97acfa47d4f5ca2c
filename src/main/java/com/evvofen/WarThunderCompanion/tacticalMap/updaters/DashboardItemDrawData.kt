package com.evvofen.WarThunderCompanion.tacticalMap.updaters

/**
 * decimalPlace - знаки для округления дробной части
 * postfix - суффикс для отображения (процент или градус)
 * iconName - имя иконки; пустая строка, если иконки нет
 */
class DashboardItemDrawData(var decimalPlace: Int, var postfix: String, var iconName: String)
