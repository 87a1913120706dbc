package am.widget.wraplayout;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int wlyGravity = 2130969397;
    public static final int wlyHorizontalSpacing = 2130969398;
    public static final int wlyLayout_gravity = 2130969399;
    public static final int wlyVerticalSpacing = 2130969400;
  }

  public static final class id {
    private id() {}

    public static final int bottom = 2131296388;
    public static final int center = 2131296422;
    public static final int top = 2131297225;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] WrapLayout = new int[] {2130969397, 2130969398, 2130969400};
    public static final int[] WrapLayout_Layout = new int[] {2130969399};
    public static final int WrapLayout_Layout_wlyLayout_gravity = 0;
    public static final int WrapLayout_wlyGravity = 0;
    public static final int WrapLayout_wlyHorizontalSpacing = 1;
    public static final int WrapLayout_wlyVerticalSpacing = 2;
  }
}
