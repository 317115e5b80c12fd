/*
 * Looks up a student's image URL or colour by id in a JSON string stored through SpUtil under
 * ChatConstant.BYBY. Each call re-reads and re-parses that string with Gson into BybyBean and
 * overwrites the shared static bybyBean. If anything in the parse or lookup throws, the exception
 * is swallowed and the default is returned.
 */
package com.rennevio.parent.util;

import android.content.Context;

import com.rennevio.parent.home.model.BybyBean;
import com.google.gson.Gson;

public class BybyImurl {
    static BybyBean bybyBean;
    static Gson gson=new Gson();
    public static String getImgUrl(Context mContext,String id){
        // Returned unchanged when no student id matches or the lookup throws.
        String imgUrl = "me";
        try {
            bybyBean = gson.fromJson(SpUtil.getString(mContext, ChatConstant.BYBY, ""), BybyBean.class);
            for (int i=0;i<bybyBean.getContext().size();i++){
                if (id.equals(bybyBean.getContext().get(i).getStudent().getId())){
                    imgUrl=bybyBean.getContext().get(i).getStudent().getImgUrl();
                    // The first student whose id matches wins; later duplicates are ignored.
                    break;
                }
            }
        }catch (Exception e){

        }
        return imgUrl;
    }



    /**
     * Same lookup as getImgUrl but returns the colour, defaulting to "#FFFFFF".
     */
    public static String getImgColor(Context mContext,String id){
        // Default when no match is found or an exception is caught.
        String imgColor = "#FFFFFF";
        try {
            bybyBean = gson.fromJson(SpUtil.getString(mContext, ChatConstant.BYBY, ""), BybyBean.class);
            for (int i=0;i<bybyBean.getContext().size();i++){
                if (id.equals(bybyBean.getContext().get(i).getStudent().getId())){
                    imgColor=bybyBean.getContext().get(i).getStudent().getColour();
                    break;
                }
            }
        }catch (Exception e){

        }
        return imgColor;
    }
}
