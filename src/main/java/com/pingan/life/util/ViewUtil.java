/*
 * View helpers. The loading popup calls forward to AbsBaseActivity and do nothing for any other
 * Context. The hardware-acceleration, software-layer and layout-transition calls reach API 11
 * methods by reflection and run only on Honeycomb or later. Reflection failures are caught,
 * leaving the default result.
 */
package com.pingan.life.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.pingan.common.base.AbsBaseActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 视图（View）操作工具集
 */
public class ViewUtil {
	/**
	 * 关闭弹出窗口
	 * @param context
	 */
	public static void dismissLoadingPopupWindow(Context context){
		if(context instanceof AbsBaseActivity){
			((AbsBaseActivity)context).dismissLoadingPopupWindow();
		}
	}
	
	/**
	 * 判断画布是否启用硬件加速（需要API LEVEL 11及以上）
	 */
	public static boolean isHardwareAccelerated(Canvas canvas){
		boolean retValue = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Reflection keeps the call usable on SDKs before API 11. Below that level, or on
				// any failure, the result is false.
				Method isHardwareAcceleratedMethod = Canvas.class.getDeclaredMethod("isHardwareAccelerated");
				retValue = (Boolean)isHardwareAcceleratedMethod.invoke(canvas);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return retValue;
	}
	
	/**
	 * 将视图设为软件渲染层（需要API LEVEL 11及以上）
	 */
	public static boolean setLayerTypeSoftWare(View view){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			try {
				Method setLayerTypeMethod = View.class.getDeclaredMethod("setLayerType",new Class[]{int.class, Paint.class});
				Field fieldLayerTypeSoftWare = View.class.getDeclaredField("LAYER_TYPE_SOFTWARE");
				// Reads the static constant; Field.get ignores its argument for static fields.
				int layerTypeSoftWareValue = (Integer) fieldLayerTypeSoftWare.get(View.class);
				// Passing a null Paint applies no extra paint to the layer.
				setLayerTypeMethod.invoke(view, new Object[]{layerTypeSoftWareValue, null});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    	// Returns false on every path, whether or not the layer type was set.
    	return false;
	}
	
	/**
	 * 为ViewGroup设置默认布局动画（需要API LEVEL 11及以上）
	 */
	public static void setLayoutTransition(ViewGroup viewGroup) {
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
    		try {
    			Class layoutTransitionClass = Class.forName("android.animation.LayoutTransition");
    			// The no-argument constructor gives a LayoutTransition with its standard add and
    			// remove animations.
    			Object layoutTransition = layoutTransitionClass.newInstance();
    			Method method = ViewGroup.class.getDeclaredMethod("setLayoutTransition", layoutTransitionClass);
    			method.invoke(viewGroup, layoutTransition);
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * 显示弹出等待窗口
	 * @param context
	 */
	public static void showLoadingPopupWindow(Context context){
		if(context instanceof AbsBaseActivity){
			((AbsBaseActivity)context).showLoadingPopupWindow();
		}
	}
	/**
	 * 模拟对话框显示弹出等待窗口
	 * @param context
	 */
	public static void showModalLoadingPopupWindow(Context context){
		if(context instanceof AbsBaseActivity){
			((AbsBaseActivity)context).showModalLoadingPopupWindow();
		}
	}
}
