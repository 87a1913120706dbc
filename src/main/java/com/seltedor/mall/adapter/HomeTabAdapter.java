package com.seltedor.mall.adapter;

/**
 * Type of HomeFragment's category tab adapter field; the home page never creates one, so it has
 * no members.
 */
public class HomeTabAdapter {
}
