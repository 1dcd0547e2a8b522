package com.pingan.life.json;

/**
 * The fields code, data and ver match the top-level JSON keys by name.
 */
public class JSONTest$Theme {
  public int code;
  public JSONTest$Records data;
  public String ver;
  final JSONTest outer;

  public JSONTest$Theme(JSONTest test)
  {
    this.outer = test;
  }
}
