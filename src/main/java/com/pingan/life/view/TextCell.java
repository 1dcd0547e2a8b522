/*
 * Draws a number or string in black anti-aliased text centred in a rectangle, and offers hit
 * testing and colour access for that rectangle.
 */
package com.pingan.life.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class TextCell {
  private String text = null; 

  private Rect bound = null;
  private Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);

  
  private int textX;
  private int textY;
  
  
  public TextCell(int text, Rect bound, float textSize) {
    this(String.valueOf(text), bound, textSize);
    this.text = String.valueOf(text);
  }
  
  public TextCell(String text, Rect bound, float textSize) {
    this.text = text;
    this.bound = bound;
    paint1.setTextSize(textSize);
    paint1.setColor(Color.BLACK);
    
    // textX is half the text width and textY half its height (ascent is negative, so -ascent +
    // descent); draw subtracts textX and adds textY to the box centre, so text 24px wide starts
    // 12px left of the centre.
    textX = (int) paint1.measureText(text) / 2;
    textY = (int) (-paint1.ascent() + paint1.descent()) / 2;
   
  }
  
  protected void draw(Canvas canvas) {
    
    int x = bound.centerX() - textX;
    int y = bound.centerY() + textY;
    
    canvas.drawText(text, x, y, paint1);
   
  }
  
  public Rect getBound() {
    return bound;
  }
  
  public int getColor() {
    return paint1.getColor();
  }
  
  public boolean hitTest(int x, int y) {
    return bound.contains(x, y);
  }
  
  public void setColor(int color) {
    paint1.setColor(color);
  }
  
  @Override
  public String toString() {
    return text + "(" + bound.toString() + ")";
  }
}
