/*
 * Parses an embedded sample JSON response into nested Theme, Records and ThemeHome objects through
 * JsonUtil, then logs each record's name. The nested classes mirror the JSON layout: code, ver and
 * data at the top, data holding a records array, and each record holding id, name and three media
 * URLs. Each class also has an outer field that only its constructor sets, from a JSONTest
 * argument.
 */
package com.pingan.life.json;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import com.pingan.common.tools.LogsPrinter;

public class JSONTest {

	/**
	 * Sample payload with code 200 and three records under data.records. The loop in parserObject
	 * depends on both data and records being present.
	 */
	private String json = "{\"code\":200,\"ver\":\"1.0.0\",\"data\":{\"records\":[{\"id\":\"5146a4750f1a3f350f00005c\",\"name\":\"习惯养成\",\"theme_picture\":\"http://media.example/upload/grid/themes/picture/5146a4750f1a3f350f00005c/5146a4750f1a3f350f00005c.png\",\"theme_music\":\"http://media.example/upload/grid/themes/music/5146a4750f1a3f350f00005c/video-1363584312.mp3\",\"theme_url\":\"http://media.example/api/ebox/themes/5146a4750f1a3f350f00005c.json\"},{\"id\":\"5146a60d0f1a3f350f00009c\",\"name\":\"在线科技节\",\"theme_picture\":\"http://media.example/upload/grid/themes/picture/5146a60d0f1a3f350f00009c/5146a60d0f1a3f350f00009c.png\",\"theme_music\":\"http://media.example/upload/grid/themes/music/5146a60d0f1a3f350f00009c/video-1363584525.mp3\",\"theme_url\":\"http://media.example/api/ebox/themes/5146a60d0f1a3f350f00009c.json\"},{\"id\":\"5146a6930f1a3f350f0000ac\",\"name\":\"国学殿堂\",\"theme_picture\":\"http://media.example/upload/grid/themes/picture/5146a6930f1a3f350f0000ac/5146a6930f1a3f350f0000ac.png\",\"theme_music\":\"http://media.example/upload/grid/themes/music/5146a6930f1a3f350f0000ac/video-1363584659.mp3\",\"theme_url\":\"http://media.example/api/ebox/themes/5146a6930f1a3f350f0000ac.json\"}]}}";

	public void parserObject(){
		
		JSONTest.Theme theme= JsonUtil.fromJson(json, JSONTest.Theme.class);
		// Walks the records by index and logs each name at debugError level, so the sample gives
		// three lines.
		for(int i=0;  i < theme.data.records.size(); i++){
			LogsPrinter.debugError(theme.data.records.get(i).name);
		}
	}

	public static class ThemeHome {
	  @SerializedName("id")
	  public String id;
  
	  @SerializedName("name")
	  public String name;
  
	  @SerializedName("theme_music")
	  public String theme_music;
  
	  @SerializedName("theme_picture")
	  public String theme_picture;
  
	  @SerializedName("theme_url")
	  public String theme_url;

	  final JSONTest outer;

	  public ThemeHome(JSONTest test)
	  {
	    this.outer = test;
	  }
	}

	public static class Records {
	  final JSONTest outer;

	  @SerializedName("records")
	  public List<JSONTest.ThemeHome> records;
  
	  public Records(JSONTest test)
	  {
	    this.outer = test;
	    this.records = new ArrayList<JSONTest.ThemeHome>();
	  }
	}

	public static class Theme {
	  /**
	   * code, data and ver carry no SerializedName because their field names already equal the
	   * JSON keys.
	   */
	  public int code;
	  public JSONTest.Records data;
	  public String ver;
	  final JSONTest outer;

	  public Theme(JSONTest test)
	  {
	    this.outer = test;
	  }
	}
}
