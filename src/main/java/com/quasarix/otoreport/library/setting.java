package com.quasarix.otoreport.library;

/**
 * App-wide settings.
 */
public class setting {
    /**
     * "yes" only when MainActivity puts its tabs at the bottom; its pages are swiped, with no tabs.
     */
    public static String bottomMenu = "no";
    public static String language = "id";
    /**
     * Base address of the reload server that Api talks to.
     */
    public static String server = "https://shop.example/";
}
