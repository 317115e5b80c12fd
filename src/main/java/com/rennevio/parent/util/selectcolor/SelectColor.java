/*
 * Maps one of six hex colour strings to the drawable resource or number that goes with it: a ring,
 * a filled circle, a background shape, or an index from 1 to 6. Each method is a standalone switch
 * over the same twelve case labels, the six colours in upper-case and in lower-case hex, with a
 * default for anything else. Matching is exact string equality, so mixed case, a missing '#' or
 * extra whitespace falls to the default. A null colour throws NullPointerException. Example:
 * "#52b7fd" gives groupmain_outringf, circle_radius4, index 4 and mengbao_shapenf.
 */
package com.rennevio.parent.util.selectcolor;

import com.rennevio.parent.R;

public class SelectColor {
    /**
     * 选择颜色
     * @param color
     * @return
     */
    public static int selectRing(String color) {
        // An unmatched colour keeps groupmain_outrings, which is also what #FF9CE1 maps to.
        // Unknown input therefore looks like that sixth colour, not the first.
        int drawableId = R.drawable.groupmain_outrings;
        switch (color) {
            // Upper-case and lower-case spellings are listed separately because String switch
            // matching is case-sensitive. "#F9bc02" matches neither spelling.
            case "#F9BC02":
                drawableId = R.drawable.groupmain_outringo;
                break;
            case "#F2E533":
                drawableId = R.drawable.groupmain_outringt;
                break;
            case "#5FE552":
                drawableId = R.drawable.groupmain_outringtr;
                break;
            case "#52B7FD":
                drawableId = R.drawable.groupmain_outringf;
                break;
            case "#CC73FF":
                drawableId = R.drawable.groupmain_outringfv;
                break;
            case "#FF9CE1":
                drawableId = R.drawable.groupmain_outrings;
                break;
            case "#f9bc02":
                drawableId = R.drawable.groupmain_outringo;
                break;
            case "#f2e533":
                drawableId = R.drawable.groupmain_outringt;
                break;
            case "#5fe552":
                drawableId = R.drawable.groupmain_outringtr;
                break;
            case "#52b7fd":
                drawableId = R.drawable.groupmain_outringf;
                break;
            case "#cc73ff":
                drawableId = R.drawable.groupmain_outringfv;
                break;
            case "#ff9ce1":
                drawableId = R.drawable.groupmain_outrings;
                break;
        }
        return drawableId;
    }

    /**
     * 选择颜色
     *
     * @param color
     * @return
     */
    public static int selectCircle(String color) {
        // The fallback circle_radius1 equals the #F9BC02 entry. So selectCircle and selectIndex
        // agree on unknown input, while selectRing does not.
        int drawableId = R.drawable.circle_radius1;
        switch (color) {
            case "#F9BC02":
                drawableId = R.drawable.circle_radius1;
                break;
            case "#F2E533":
                drawableId = R.drawable.circle_radius2;
                break;
            case "#5FE552":
                drawableId = R.drawable.circle_radius3;
                break;
            case "#52B7FD":
                drawableId = R.drawable.circle_radius4;
                break;
            case "#CC73FF":
                drawableId = R.drawable.circle_radius5;
                break;
            case "#FF9CE1":
                drawableId = R.drawable.circle_radius6;
                break;
            case "#f9bc02":
                drawableId = R.drawable.circle_radius1;
                break;
            case "#f2e533":
                drawableId = R.drawable.circle_radius2;
                break;
            case "#5fe552":
                drawableId = R.drawable.circle_radius3;
                break;
            case "#52b7fd":
                drawableId = R.drawable.circle_radius4;
                break;
            case "#cc73ff":
                drawableId = R.drawable.circle_radius5;
                break;
            case "#ff9ce1":
                drawableId = R.drawable.circle_radius6;
                break;
        }
        return drawableId;
    }

    public static int selectIndex(String color) {
        // Returns 1–6 in the same order as circle_radius1–6 in selectCircle. Unknown colours give
        // 1.
        int index = 1;
        // A new colour needs both spellings added to all four switches. A case added to only one
        // switch leaves the others returning their defaults for that colour.
        switch (color) {
            case "#F9BC02":
                index = 1;
                break;
            case "#F2E533":
                index = 2;
                break;
            case "#5FE552":
                index = 3;
                break;
            case "#52B7FD":
                index = 4;
                break;
            case "#CC73FF":
                index = 5;
                break;
            case "#FF9CE1":
                index = 6;
                break;
            case "#f9bc02":
                index = 1;
                break;
            case "#f2e533":
                index = 2;
                break;
            case "#5fe552":
                index = 3;
                break;
            case "#52b7fd":
                index = 4;
                break;
            case "#cc73ff":
                index = 5;
                break;
            case "#ff9ce1":
                index = 6;
                break;
        }
        return index;
    }

    /**
     * 设置背景颜色
     *
     * @param color
     */
    public static int selectBackground(String color) {
        // The fallback mengbao_shapeno is also the #F9BC02 drawable, which matches the circle and
        // index defaults.
        int drawableId = R.drawable.mengbao_shapeno;
        switch (color) {
            case "#F9BC02":
                drawableId = R.drawable.mengbao_shapeno;
                break;
            case "#F2E533":
                drawableId = R.drawable.mengbao_shapent;
                break;
            case "#5FE552":
                drawableId = R.drawable.mengbao_shapentr;
                break;
            case "#52B7FD":
                drawableId = R.drawable.mengbao_shapenf;
                break;
            case "#CC73FF":
                drawableId = R.drawable.mengbao_shapenfv;
                break;
            case "#FF9CE1":
                drawableId = R.drawable.mengbao_shapens;
                break;
            case "#f9bc02":
                drawableId = R.drawable.mengbao_shapeno;
                break;
            case "#f2e533":
                drawableId = R.drawable.mengbao_shapent;
                break;
            case "#5fe552":
                drawableId = R.drawable.mengbao_shapentr;
                break;
            case "#52b7fd":
                drawableId = R.drawable.mengbao_shapenf;
                break;
            case "#cc73ff":
                drawableId = R.drawable.mengbao_shapenfv;
                break;
            case "#ff9ce1":
                drawableId = R.drawable.mengbao_shapens;
                break;
        }
        // The result is a drawable resource ID, not an ARGB colour int, so it has to be resolved
        // as a resource before use.
        return drawableId;
    }
}
