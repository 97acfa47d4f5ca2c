/*
 * Holds a feedback message: subject, text, category and language, set once in the constructor and
 * read through getters, with no setters. Every field carries @Expose, so a Gson built to require
 * that annotation still serializes all four.
 */
package com.evvofen.WarThunderCompanion.api;

import com.google.gson.annotations.Expose;

public class Feedback {

    public Feedback(String subject, String text, String category, String lang) {
        this.subject = subject;
        this.text = text;
        this.category = category;
        this.lang = lang;
    }

    @Expose
    private String category;

    @Expose
    private String subject;

    @Expose
    private String text;

    @Expose
    private String lang;

    public String getCategory() {
        return category;
    }

    public String getLang() {
        return lang;
    }

    public String getSubject() {
        return subject;
    }

    public String getText() {
        return text;
    }
}
