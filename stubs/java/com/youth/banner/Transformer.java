// Stand-in for the youth banner library 1.4 (not served here; only the incompatible 2.x is): the page animations.
package com.youth.banner;

public class Transformer {
    /** The plain slide from page to page, the pager's own. */
    public static final int Default = 0;
}
