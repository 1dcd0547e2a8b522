package com.pingan.life.json;

import com.pingan.common.tools.LogsPrinter;

public class JSONTest {

	private String json = "{\"code\":200,\"ver\":\"1.0.0\",\"data\":{\"records\":[{\"id\":\"5146a4750f1a3f350f00005c\",\"name\":\"习惯养成\",\"theme_picture\":\"http://media.example/upload/grid/themes/picture/5146a4750f1a3f350f00005c/5146a4750f1a3f350f00005c.png\",\"theme_music\":\"http://media.example/upload/grid/themes/music/5146a4750f1a3f350f00005c/video-1363584312.mp3\",\"theme_url\":\"http://media.example/api/ebox/themes/5146a4750f1a3f350f00005c.json\"},{\"id\":\"5146a60d0f1a3f350f00009c\",\"name\":\"在线科技节\",\"theme_picture\":\"http://media.example/upload/grid/themes/picture/5146a60d0f1a3f350f00009c/5146a60d0f1a3f350f00009c.png\",\"theme_music\":\"http://media.example/upload/grid/themes/music/5146a60d0f1a3f350f00009c/video-1363584525.mp3\",\"theme_url\":\"http://media.example/api/ebox/themes/5146a60d0f1a3f350f00009c.json\"},{\"id\":\"5146a6930f1a3f350f0000ac\",\"name\":\"国学殿堂\",\"theme_picture\":\"http://media.example/upload/grid/themes/picture/5146a6930f1a3f350f0000ac/5146a6930f1a3f350f0000ac.png\",\"theme_music\":\"http://media.example/upload/grid/themes/music/5146a6930f1a3f350f0000ac/video-1363584659.mp3\",\"theme_url\":\"http://media.example/api/ebox/themes/5146a6930f1a3f350f0000ac.json\"}]}}";

	/**
	 * Parses the sample JSON and logs each record name. It relies on "data" and "records" being
	 * present.
	 */
	public void parserObject(){
		
		// The top-level keys map to Theme, "data" maps to Records, and each array element maps to
		// ThemeHome.
		JSONTest$Theme theme= JsonUtil.fromJson(json, JSONTest$Theme.class);
		for(int i=0;  i < theme.data.records.size(); i++){
			LogsPrinter.debugError(theme.data.records.get(i).name);
		}
	}
}
