/*
 * Plain mutable record of one lesson. Each field is set through its setter and read back
 * unchanged, with no checks, so a field that was never set stays null for strings and 0 for ints.
 * strLanguage can be written, but the class offers no getter for it.
 */
package com.easy.japanese.model;

/**
 * One lesson in one language, as DatabaseHandlerClass.getLessonByLanguage builds it.
 */
public class Lesson {
    private int imageId;
    private int iLesson;
    private String strAudio;
    private String strConversation;
    private String strGrammar;
    private String strIntroduction;
    private String strLanguage;
    private String strTitle;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    /**
     * The getter keeps the field's lower-case i in its name, as getiLesson, and callers must use
     * that exact spelling.
     */
    public int getiLesson() {
        return iLesson;
    }

    public void setiLesson(int iLesson) {
        this.iLesson = iLesson;
    }

    public String getStrAudio() {
        return strAudio;
    }

    public void setStrAudio(String strAudio) {
        this.strAudio = strAudio;
    }

    public String getStrConversation() {
        return strConversation;
    }

    public void setStrConversation(String strConversation) {
        this.strConversation = strConversation;
    }

    public String getStrGrammar() {
        return strGrammar;
    }

    public void setStrGrammar(String strGrammar) {
        this.strGrammar = strGrammar;
    }

    public String getStrIntroduction() {
        return strIntroduction;
    }

    public void setStrIntroduction(String strIntroduction) {
        this.strIntroduction = strIntroduction;
    }

    public void setStrLanguage(String strLanguage) {
        this.strLanguage = strLanguage;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }
}
