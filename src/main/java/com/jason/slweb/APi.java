/*
 * Holds one mutable static base address string shared across the app.
 */
package com.jason.slweb;

public class APi {
    public static String url = "http://www.shop.example/";
}
