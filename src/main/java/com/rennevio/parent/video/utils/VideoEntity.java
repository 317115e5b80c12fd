/*
 * Plain holder for one media file's ID, path, size, title and duration, with no logic.
 */
package com.rennevio.parent.video.utils;

public class VideoEntity {

	 /** 唯一ID */
	   public int ID;
	 /** 媒体文件所在位置 */
		public String filePath;
		/** 媒体文件大小 */
	    public int size;
	    /** 媒体标题 */
	    public String title;
	    /** 媒体播放时长*/
	    public int duration;
	    
	
}
