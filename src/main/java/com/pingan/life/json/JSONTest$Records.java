package com.pingan.life.json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the "records" array of the "data" object.
 */
public class JSONTest$Records {
  final JSONTest outer;

  @SerializedName("records")
  public List<JSONTest$ThemeHome> records;
  
  public JSONTest$Records(JSONTest test)
  {
    this.outer = test;
    // Starts with an empty list so callers see a list even before filling.
    this.records = new ArrayList<JSONTest$ThemeHome>();
  }
}
