package com.moreapps.ads.data;

import java.util.ArrayList;

/**
 * The promoted apps: icon addresses and their packages, at the same positions.
 */
public class AdsData {
    public static ArrayList<String> icons = new ArrayList<>();
    public static ArrayList<String> packages = new ArrayList<>();
}
