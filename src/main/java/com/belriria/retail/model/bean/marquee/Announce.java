/*
 * Holds a marquee announcement title and an int type_todo, both changeable through setters;
 * toString prints the two values together for logging or debugging.
 */
package com.belriria.retail.model.bean.marquee;

public class Announce {

    private String title;

    /**
     * The one-argument constructor leaves type_todo at the int default of 0, so an explicit 0 and
     * an unset value look the same.
     */
    public Announce(String title) {
        this.title = title;
    }

    public Announce(String title, int type_todo) {
        this.title = title;
        this.type_todo = type_todo;
    }

    public String getTitle() {
        return title;
    }

    public int getType_todo() {
        return type_todo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType_todo(int type_todo) {
        this.type_todo = type_todo;
    }

    @Override
    public String toString() {
        return "Announce{" +
                "title='" + title + '\'' +
                ", type_todo=" + type_todo +
                '}';
    }

    /**
     * Declared after the methods but still set to 0 before any constructor body runs, because it
     * has no initializer.
     */
    private int type_todo;

}
