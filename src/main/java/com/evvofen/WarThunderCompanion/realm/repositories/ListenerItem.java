/*
 * Node of a path tree: listeners registered at this node, plus child nodes keyed by path segment.
 * Change trees leave listeners null and use only childs.
 */
package com.evvofen.WarThunderCompanion.realm.repositories;

import java.util.ArrayList;
import java.util.HashMap;

class ListenerItem {
    public ArrayList<ListenerObject> listeners;
    public HashMap<String, ListenerItem> childs;

    public ListenerItem(ArrayList<ListenerObject> listeners, HashMap<String, ListenerItem> childs) {
        this.listeners = listeners;
        this.childs = childs;
    }
}
