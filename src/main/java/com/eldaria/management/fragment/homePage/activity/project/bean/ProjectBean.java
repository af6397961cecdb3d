/*
 * Holds one int colour value, set by the constructor or the setter; the no-argument constructor
 * leaves it at 0.
 */
package com.eldaria.management.fragment.homePage.activity.project.bean;

public class ProjectBean {

    public ProjectBean(int color) {
        this.color=color;
    }
    public ProjectBean() {

    }

    int color;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
