/*
 * Background thread that appends queued log entries to a UTF-8 text file under /log/smartEyes and
 * rotates it to a timestamped .bak copy once it reaches 10 MB. Callers use write(level, tag, msg),
 * which takes an FLogInfo from the spare pool mCacheObject (or makes one), fills it and offers it
 * to mCacheLog. The thread takes each entry, formats and flushes it, clears it and returns it to
 * the pool. The constructor opens the file and starts the thread, and onDestroy() queues an exit
 * entry, after which the thread closes the file and empties both queues.
 */
package com.hikvision.smarteyes.utils.log;

import android.annotation.SuppressLint;
import android.util.Log;

import com.hikvision.smarteyes.utils.FlieUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

@SuppressLint({"SdCardPath", "SimpleDateFormat"})
public class FileLog extends Thread{
	private static final String TAG = "FileLog";

	public final SimpleDateFormat LOG_TIMER_FORMATE = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	private static final String LOG_FILE_FOLDER = "/log/smartEyes";

	private static final String DECODE_TYPE = "utf-8";
	// 10 * 1024 * 1024 = 10,485,760 bytes, and shouldBackup() compares the file length against
	// this.
	private static final long MAX_LOG_FILE = 1024 *1024*10l;	// 10M

	private static final int MAX_LOG_FILE_NUM = 5;
	private static final String DEFAULT_LOG_NAME = "_smartEyes";

	private static final int MAX_CACHE_SIZE = 200;

	private FileOutputStream fos;

	private File logFile;

	private BufferedWriter mBufferedWriter;

	private String folderPath = LOG_FILE_FOLDER;


	private String lastFileName = DEFAULT_LOG_NAME;

	private String tagSub;

	private boolean mExit = false;

	private ArrayBlockingQueue<FLogInfo> mCacheLog = new ArrayBlockingQueue<FLogInfo>(MAX_CACHE_SIZE);
	private ArrayBlockingQueue<FLogInfo> mCacheObject = new ArrayBlockingQueue<FLogInfo>(MAX_CACHE_SIZE);

	public FileLog(String fileName) {

		// Colons become dots, so "a:b.txt" becomes "a.b.txt".
		lastFileName = fileName.replaceAll(":", ".");

		// Each written line carries the process id after the tag, as "tag(1234): ".
		tagSub = "(" + android.os.Process.myPid() + "): ";
		// The file is opened before the thread starts, so the first entry taken finds a ready
		// writer.
		openLogWriter();
		start();
	}

	private void openLogWriter() {
		logFile = new File(folderPath, lastFileName);
		if (!logFile.exists()) {
			try {
				File file = logFile.getParentFile();
				if (!file.exists()) {
					Log.d(TAG, "mkdir=" + file.mkdirs());
				}
				Log.d(TAG, "create file=" + logFile.createNewFile());
			} catch (IOException e) {
				e.printStackTrace();
				// With logFile null, write() neither reopens nor rotates, and every entry is
				// skipped because mBufferedWriter stays null.
				lastFileName = null;
				logFile = null;
				return;
			}
		}

		try {
			// Append mode keeps earlier content across restarts and reopens.
			fos = new FileOutputStream(logFile, true);
			OutputStreamWriter osw = new OutputStreamWriter(fos, DECODE_TYPE);
			mBufferedWriter = new BufferedWriter(osw);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			lastFileName = null;
			logFile = null;
		} catch (UnsupportedEncodingException e) {
			lastFileName = null;
			logFile = null;
			e.printStackTrace();
		}
	}
	public void onDestroy() {
    	// put blocks until mCacheLog has room, and because the queue is first-in first-out, the
    	// exit entry is written only after every entry queued before it.
    	FLogInfo mLogInfo = mCacheObject.poll();
        if (mLogInfo == null) {
            mLogInfo = new FLogInfo();
        }
    	mLogInfo.setCommand(FLogInfo.EXT_COMMAND);
		try {
			mCacheLog.put(mLogInfo);
		}
		catch (InterruptedException e) {
		}
	}

	// Leaves both queues untouched, so entries still pending survive rotation; they are emptied
	// when the writer thread exits.
	private void closeLogWriter() {
		if (mBufferedWriter != null) {
			try {
				mBufferedWriter.flush();
				if (fos != null) {
					// sync forces the bytes to the device before close, so the file is complete
					// before rotation renames it.
					fos.getFD().sync();
					fos.close();
				}
				mBufferedWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			mBufferedWriter = null;
			fos = null;
		}
	}

	@Override
	public void run() {
		while (true) {
			if(mExit) {
				closeLogWriter();
				break;
			}
			try {
				FLogInfo info = mCacheLog.take();
				if(info.isExit()) {
					mExit = true;
					closeLogWriter();
					break;
				}
				write(info);
				info.clear();
				// Returns the cleared object to the pool, and when the pool already holds 200
				// objects, this one is left for garbage collection.
				if(!mCacheObject.offer(info))
					Log.i(TAG,"mCacheObject.offer false");
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		mCacheLog.clear();
		mCacheObject.clear();
		Log.i(TAG, "file log exit");
	}

	private void write(FLogInfo logInfo) {
		// If the file was removed from outside, reopening creates it again before writing.
		if (logFile != null && !logFile.exists()) {
			closeLogWriter();
			openLogWriter();
		}
		if (mBufferedWriter == null) {
			return;
		}
		if (shouldBackup()) {
			closeLogWriter();
			clearOldLog();
			// Backup name is the yyyyMMddHHmmss time, then the file name, then ".bak". Old backups
			// are trimmed first, and openLogWriter() then creates a fresh empty file.
			File backfile = new File(folderPath, getTime(LOG_FILE_DATE_FORMATE)
					+ lastFileName + ".bak");
			if (backfile.exists()) {
				Log.d(TAG, "backfile=" + backfile.delete());
			}
			Log.d(TAG, "renam backfile=" + logFile.renameTo(backfile));
			openLogWriter();
			if (mBufferedWriter == null) {
				return;
			}
		}
		try {
			// Line format is "yyyy-MM-dd HH:mm:ss L/tag(pid): message", flushed after every entry.
			StringBuilder buf = new StringBuilder(getTime(
					LOG_TIMER_FORMATE ));
			buf.append(' ').append(logInfo.getLevel()).append('/')
					.append(logInfo.getTag()).append(tagSub)
					.append(logInfo.getExternal());
			mBufferedWriter.write(buf.toString());
			mBufferedWriter.newLine();
			mBufferedWriter.flush();
		} catch (IOException e) {
			// record=false keeps this error off the file queue, so a failing write does not queue
			// more writes. Every IOException is treated as a full disk and removes the .bak files.
			DFLog.e(TAG, "cause:" + e.getCause(), false);
			deleteLogFile();
			e.printStackTrace();
		}
	}

	private void deleteLogFile() {
		DFLog.e(TAG, "write failed: ENOSPC (No space left on device) delete bak file", false);
		List<File> files = FlieUtils.listFilesInDirWithFilenameFilter(LOG_FILE_FOLDER,
				new FilenameFilter() {
					@Override
					public boolean accept(File dir, String filename) {
						return filename.endsWith( ".bak" );
					}
				}, true);
		if(files == null) return;

		for (File file : files) {
			if (!FlieUtils.deleteFile(file)) {
				DFLog.e(TAG, "DELETE FILE :" + file.getName() + " error!");
			}
		}
	}

	public void write(String level, String tag, Object msg) {
		// Once the thread has seen the exit entry, new entries are ignored.
		if(mExit) return;
		FLogInfo mLogInfo = mCacheObject.poll();
        if (mLogInfo == null) {
            mLogInfo = new FLogInfo();
        }
        mLogInfo.setLevel(level).setTag(tag).setExternal(msg);
		try {
			// offer does not block, and with 200 entries pending it returns false and this entry
			// is not queued.
			mCacheLog.offer(mLogInfo);
		} catch (Exception e) {
			Log.e(TAG, "write log " + mCacheLog.size() + " e:" + e.toString());
		}
	}

	private void clearOldLog() {
		File[] list = logFile.getParentFile().listFiles();
		if (list == null || list.length <= MAX_LOG_FILE_NUM + 3)
			return;
		// Counts every file in the folder, not only backups. With 10 files, 10 - 5 - 2 = 3 of the
		// oldest .bak files are deleted, leaving 7.
		int oldFile = list.length - MAX_LOG_FILE_NUM - 2;
		while (oldFile > 0) {
			int index = -1;
			for (int i = 0; i < list.length; i++) {
				File file = list[i];
				if (file == null)
					continue;
				String fn = file.getName();
				if (fn.endsWith(".bak")) {
					// Picks the .bak with the oldest lastModified, and nulling it below lets the
					// next pass find the next oldest.
					if (index < 0 || file.lastModified() < list[index].lastModified()) {
						index = i;
					}
				}
			}
			// Stops early once no .bak file remains, even if oldFile is still positive.
			if (index < 0)
				break;
			boolean result = list[index].delete();
			list[index] = null;
			oldFile--;
			Log.d(TAG, "clear old log=" + result);
		}
	}

	private boolean shouldBackup() {
		if (logFile == null)
			return false;
		long fileSize = logFile.length();
		if (fileSize >= MAX_LOG_FILE) {
			return true;
		}
		return false;
	}

	private static String getTime(SimpleDateFormat formate) {
		return formate.format(new Date());
	}

	// This instance field is declared after the methods but is still initialized before the
	// constructor body runs, so rotation can use it.
	public final SimpleDateFormat LOG_FILE_DATE_FORMATE = new SimpleDateFormat("yyyyMMddHHmmss");

}
