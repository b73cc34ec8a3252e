/*
 * Pairs one question, the name of the user who asked it, and its answer as plain strings.
 */
package com.eltenix.fff.bean;

public class ViewHouseQaBean {
    private String question;
    private String questionUserName;
    /**
     * An answer that was never set reads back as null, not as an empty string.
     */
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionUserName() {
        return questionUserName;
    }

    public void setQuestionUserName(String questionUserName) {
        this.questionUserName = questionUserName;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public static ViewHouseQaBean create() {
        return new ViewHouseQaBean();
    }
}
