/*
 * Declares an empty class with no fields or methods.
 */
package com.eldaria.management.fragment.homePage.activity.registration;

public class Registration {
}
