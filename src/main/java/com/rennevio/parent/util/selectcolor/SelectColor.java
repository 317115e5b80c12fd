package com.rennevio.parent.util.selectcolor;

import com.rennevio.parent.R;

/**
 * Every method here takes the same six colours in the same order. Each colour matches only in
 * all-upper or all-lower case, and mixed case falls to the default. A null colour throws
 * NullPointerException from the String switch. Adding a colour means adding both cases to every
 * method.
 */
public class SelectColor {
    /**
     * 选择颜色
     * @param color
     * @return
     */
    public static int selectRing(String color) {
        // The default is the same drawable as #FF9CE1, so unknown colours display like that one.
        int i = R.drawable.groupmain_outrings;
        switch (color) {
            case "#F9BC02":
                i = R.drawable.groupmain_outringo;
                break;
            case "#F2E533":
                i = R.drawable.groupmain_outringt;
                break;
            case "#5FE552":
                i = R.drawable.groupmain_outringtr;
                break;
            case "#52B7FD":
                i = R.drawable.groupmain_outringf;
                break;
            case "#CC73FF":
                i = R.drawable.groupmain_outringfv;
                break;
            case "#FF9CE1":
                i = R.drawable.groupmain_outrings;
                break;
            case "#f9bc02":
                i = R.drawable.groupmain_outringo;
                break;
            case "#f2e533":
                i = R.drawable.groupmain_outringt;
                break;
            case "#5fe552":
                i = R.drawable.groupmain_outringtr;
                break;
            case "#52b7fd":
                i = R.drawable.groupmain_outringf;
                break;
            case "#cc73ff":
                i = R.drawable.groupmain_outringfv;
                break;
            case "#ff9ce1":
                i = R.drawable.groupmain_outrings;
                break;
        }
        return i;
    }

    /**
     * 选择颜色
     *
     * @param color
     * @return
     */
    public static int selectCircle(String color) {
        // The default is the drawable for #F9BC02.
        int i = R.drawable.circle_radius1;
        switch (color) {
            case "#F9BC02":
                i = R.drawable.circle_radius1;
                break;
            case "#F2E533":
                i = R.drawable.circle_radius2;
                break;
            case "#5FE552":
                i = R.drawable.circle_radius3;
                break;
            case "#52B7FD":
                i = R.drawable.circle_radius4;
                break;
            case "#CC73FF":
                i = R.drawable.circle_radius5;
                break;
            case "#FF9CE1":
                i = R.drawable.circle_radius6;
                break;
            case "#f9bc02":
                i = R.drawable.circle_radius1;
                break;
            case "#f2e533":
                i = R.drawable.circle_radius2;
                break;
            case "#5fe552":
                i = R.drawable.circle_radius3;
                break;
            case "#52b7fd":
                i = R.drawable.circle_radius4;
                break;
            case "#cc73ff":
                i = R.drawable.circle_radius5;
                break;
            case "#ff9ce1":
                i = R.drawable.circle_radius6;
                break;
        }
        return i;
    }

    public static int selectIndex(String color) {
        // Returns 1–6 in the same order as circle_radius1–6 in selectCircle. Unknown colours give
        // 1.
        int i = 1;
        switch (color) {
            case "#F9BC02":
                i = 1;
                break;
            case "#F2E533":
                i = 2;
                break;
            case "#5FE552":
                i = 3;
                break;
            case "#52B7FD":
                i = 4;
                break;
            case "#CC73FF":
                i = 5;
                break;
            case "#FF9CE1":
                i = 6;
                break;
            case "#f9bc02":
                i = 1;
                break;
            case "#f2e533":
                i = 2;
                break;
            case "#5fe552":
                i = 3;
                break;
            case "#52b7fd":
                i = 4;
                break;
            case "#cc73ff":
                i = 5;
                break;
            case "#ff9ce1":
                i = 6;
                break;
        }
        return i;
    }

    /**
     * 设置背景颜色
     *
     * @param color
     */
    public static int selectBackground(String color) {
        // The default is the drawable for #F9BC02.
        int c = R.drawable.mengbao_shapeno;
        switch (color) {
            case "#F9BC02":
                c = R.drawable.mengbao_shapeno;
                break;
            case "#F2E533":
                c = R.drawable.mengbao_shapent;
                break;
            case "#5FE552":
                c = R.drawable.mengbao_shapentr;
                break;
            case "#52B7FD":
                c = R.drawable.mengbao_shapenf;
                break;
            case "#CC73FF":
                c = R.drawable.mengbao_shapenfv;
                break;
            case "#FF9CE1":
                c = R.drawable.mengbao_shapens;
                break;
            case "#f9bc02":
                c = R.drawable.mengbao_shapeno;
                break;
            case "#f2e533":
                c = R.drawable.mengbao_shapent;
                break;
            case "#5fe552":
                c = R.drawable.mengbao_shapentr;
                break;
            case "#52b7fd":
                c = R.drawable.mengbao_shapenf;
                break;
            case "#cc73ff":
                c = R.drawable.mengbao_shapenfv;
                break;
            case "#ff9ce1":
                c = R.drawable.mengbao_shapens;
                break;
        }
        return c;
    }
}
