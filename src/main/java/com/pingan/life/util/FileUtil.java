/*
 * Caches the external storage root and the app's subfolders in static fields, and reports the free
 * space. initFolders fills the paths only while storage is mounted. It runs lazily from
 * isSDCardReady or getPeopleimgFolderPath, so the plain getters return null until one of those has
 * run. sdCardFreeSize is refreshed only by isSDCardReady. The class also holds file and recursive
 * folder delete helpers.
 */
package com.pingan.life.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 文件操作工具集
 */
public class FileUtil {

	private static String sdCardPath;     //SD Card 路径
	private static String appFolderPath;  //应用文件夹路径
	private static String peopleimgFolderPath;     // 人物头像存放的文件路径
	private static String tempFolderPath;     // 临时文件路径
	private static String sendingFolderPath;  //正在发送的文件路径
	private static String upgradeFolderPath;  //升级文件路径
	private static long sdCardFreeSize;   //SD Card可用空间(KB)
	/**
	 * Gallery save folder relative to the storage root. MediaUtil prepends getSDCardPath to it.
	 */
	public static final String FOLDER_SAVE_IMAGE = "DCIM/blogbus/";
	
	private FileUtil() {
	}
	
	/**
	 * 计算各文件夹路径，并创建不存在的文件夹
	 */
	private static final void initFolders() {
		// When storage is unmounted nothing is assigned, so the paths stay null and a later call
		// retries.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File file = Environment.getExternalStorageDirectory();
			// The root always ends with a separator, so subfolder names can be appended directly.
			FileUtil.sdCardPath = file.getParent() + File.separator + file.getName() + File.separator;
			FileUtil.appFolderPath = FileUtil.sdCardPath + ".blogbus/";
			file = new File(FileUtil.appFolderPath);
			if (!file.exists()) {
				file.mkdirs();
			}
			FileUtil.tempFolderPath = FileUtil.appFolderPath + "tmp/";
			file = new File(FileUtil.tempFolderPath);
			if (!file.exists()) {
				file.mkdirs();
			}
			FileUtil.peopleimgFolderPath = FileUtil.appFolderPath + "img/";
			file = new File(FileUtil.peopleimgFolderPath);
			if (!file.exists()) {
				file.mkdirs();
			}
			FileUtil.sendingFolderPath = FileUtil.appFolderPath + "sending/";
			file = new File(FileUtil.sendingFolderPath);
			if (!file.exists()) {
				file.mkdirs();
			}
			FileUtil.upgradeFolderPath = FileUtil.appFolderPath + "upgrade/";
			file = new File(FileUtil.upgradeFolderPath);
			if (!file.exists()) {
				file.mkdirs();
			}
		}
	}
	
	/**
	 * 删除文件
	 * @param filePath 文件路径
	 */
	public static void deleteFile(String filePath){
		if (filePath != null && new File(filePath).exists()) {
			File f = new File(filePath);
			// Only regular files are deleted; a directory path is left for deleteFolder.
			if (f.isFile()) {
				f.delete();
			}
		}
	}

	/**
	 * 删除文件夹
	 * @param folderPath 文件夹路径
	 */
	public static void deleteFolder(String folderPath) {
		try {
			// The folder is emptied first because File.delete fails on a non-empty directory.
			deleteFolderFiles(folderPath);
			String filePath = folderPath.toString();
			java.io.File myFilePath = new java.io.File(filePath);
			myFilePath.delete();
		} catch (Exception e) {
		}
	}

	/**
	 * 删除文件夹内所有文件及子文件夹
	 * @param folderPath 文件夹路径
	 */
	public static void deleteFolderFiles(String folderPath) {
		if (folderPath != null) {
			File f = new File(folderPath);
			if (f.exists() && f.isDirectory()) {
				String[] tempList = f.list();
				File temp = null;
				for (int i = 0; i < tempList.length; i++) {
					// Avoids a doubled separator when folderPath already ends with one.
					if (folderPath.endsWith(File.separator)) {
						temp = new File(folderPath + tempList[i]);
					} else {
						temp = new File(folderPath + File.separator + tempList[i]);
					}
					if (temp.isFile()) {
						temp.delete();
					}
					if (temp.isDirectory()) {
						// Empties the subfolder recursively and then removes it.
						deleteFolderFiles(folderPath + "/" + tempList[i]);
						deleteFolder(folderPath + "/" + tempList[i]);
					}
				}
			}
		}
	}
	
	public static final String getAppFolderPath() {
		return appFolderPath;
	}

	public static String getPeopleimgFolderPath() {
		if (peopleimgFolderPath == null) {
			initFolders();
		}
		return peopleimgFolderPath;
	}
	
	public static final long getSDCardFreeSize() {
		return sdCardFreeSize;
	}
	
	public static final String getSDCardPath() {
		return sdCardPath;
	}

	public static String getSendingFolderPath() {
		return sendingFolderPath;
	}

	public static String getTempFolderPath() {
		return tempFolderPath;
	}

	public static String getUpgradeFolderPath() {
		return upgradeFolderPath;
	}

	/**
	 * 文件是否存在
	 * @param filePath 文件路径
	 * @return 是否存在
	 */
	public static boolean isExists(String filePath) {
		return filePath != null && new File(filePath).exists();
	}
	
	/**
	 * 检测SD Card是否就绪
	 * @return 是否就绪
	 */
	public static final boolean isSDCardReady() {
		boolean available = false;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// Folders are set up only when storage is mounted and appFolderPath is still null.
			if (FileUtil.appFolderPath == null) {
				initFolders();
			}
			File file = Environment.getExternalStorageDirectory();
			StatFs state = new StatFs(file.getPath());
			// Available blocks times block size gives bytes, and dividing by 1024 gives KB. The
			// long casts keep the product from overflowing int. Example: 1000 blocks of 4096 bytes
			// give 4000 KB.
			sdCardFreeSize = ((long) state.getAvailableBlocks()) * ((long) state.getBlockSize()) / 1024;
			available = true;
		} else {
			sdCardFreeSize = 0;
			available = false;
		}
		return available;
	}
	
}
