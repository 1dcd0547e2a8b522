package com.pingan.life.json;

import com.google.gson.annotations.SerializedName;

public class JSONTest$ThemeHome {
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

  public JSONTest$ThemeHome(JSONTest test)
  {
    this.outer = test;
  }
}
