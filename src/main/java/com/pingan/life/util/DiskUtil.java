/*
 * File copy and move helpers. Both create the target's parent folders, delete any existing target
 * first, and report the outcome as a boolean instead of throwing.
 */
package com.pingan.life.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 硬盘(SD Card)操作工具集
 */
public class DiskUtil {

	/**
	 * 复制文件
	 * @param src_path 原文件路径
	 * @param target_path 目标文件路径
	 * @return 是否成功
	 */
	public static boolean copyFile(String src_path, String target_path) {
		boolean succeed = false;
		File file_src = new File(src_path);
		// A missing source returns false without touching the target.
		if (file_src.exists()) {
			createNecessaryFolders(target_path);
			File file_target = new File(target_path);
			if (file_target.exists()) {
				// The old target is removed before copying starts, so a copy that then fails
				// leaves no target or only part of one.
				file_target.delete();
			}
			InputStream in = null;
			OutputStream out = null;
			try {
				in = new FileInputStream(file_src);
				out = new FileOutputStream(file_target);
				byte[] buffer = new byte[1024];
				int len;
				// Copies in 1 KB chunks until read returns -1.
				while ((len = in.read(buffer)) > 0) {
					out.write(buffer, 0, len);
				}
				in.close();
				out.close();
				succeed = true;
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
					}
				}
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return succeed;
	}
	
	/**
	 * 创建文件在不存在的情况下所必需的文件夹
	 * @param file_path 文件路径
	 */
	public static void createNecessaryFolders(String file_path) {
		// Only '/' is treated as a separator. A path with no slash, or with its only slash at
		// index 0, creates no folder.
		int index = file_path.lastIndexOf("/");
		if (index > 0) {
			file_path = file_path.substring(0, index);
			File folder = new File(file_path);
			folder.mkdirs();
		}
	}
	
	/**
	 * 移动文件
	 * @param src_path 原文件路径
	 * @param target_path 目标文件路径
	 * @return 是否成功
	 */
	public static boolean moveFile(String src_path, String target_path) {
		boolean succeed = false;
		File file_src = new File(src_path);
		if (file_src.exists()) {
			createNecessaryFolders(target_path);
			File file_target = new File(target_path);
			if (file_target.exists()) {
				file_target.delete();
			}
			// renameTo does the move itself, and its result becomes the return value.
			succeed = file_src.renameTo(file_target);
		}
		return succeed;
	}

}
