/*
 * Defines status codes, option constants and Parcelable records for face boxes with landmarks,
 * compare settings, compare results and face feature models, plus one lazily created shared
 * instance. Each Parcelable writes its fields in a fixed order and rebuilds them through a
 * protected Parcel constructor that reads the same order, so both sides must change together.
 * Per-face records use parallel arrays indexed by target, with a count field saying how many
 * leading slots are filled. The model library also packs into a flat byte buffer: a count, an ID
 * table, a length table, then 1024 model bytes per face.
 */
package com.hikvision.smarteyes.smartdev.android;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.hikvision.smarteyes.utils.BytesUtils;

public class Recognition {
	private static final String TAG = "FaceRecognitionSDK";
	private int[] proStatus = new int[4];
	private static final int MAX_HANDLE = 4;
	
	private static Recognition mRecognition = null;
	
	/**
	 * Returns the single shared instance and creates it on the first call; the method is
	 * synchronized on the class, so two threads making the first call at the same time cannot
	 * create two instances.
	 */
	public static synchronized Recognition getInstace() {
		if(mRecognition == null) {
			mRecognition = new Recognition();
		}
		return mRecognition;
	}
	
	/************************************begin define error code************************************************/
	public static final int RECOGNITION_SUCC=0;      ///<成功
	public static final int ARF_E_HANDLE_NULL=101;        ///<句柄为NULL
	public static final int ARF_E_HANDLE_RANGE=102;       ///<句柄超过范围
	public static final int ARF_E_HANDLE_NOTNULL=103;     ///<句柄不为空
	public static final int ARF_E_PARAM_MODE_TARGET=110;//使能模型中目标个数超出范围
    public static final int ARF_E_PARAM_LIB_LEN=111;//人脸长度有误
    public static final int ARF_E_PARAM_COMPARE_LIBLEN=112;//模型中可以识别的人脸长度为0
    public static final int ARF_E_PARAM_MODE_INDEX=113;//模型的索引号超出范围
    public static final int ARF_E_COMPARE_QUALITY=114;//质量分太低
    public static final int ARF_E_COMPARE_EYE_DISTANCE=115;//人眼间距过小
    public static final int ARF_E_COMPARE_EYE_ANGEL_HOR=116;//水平方向的转动角度超过一定的阈值
    public static final int ARF_E_COMPARE_EYE_ANGEL_VER=117;//垂直方向的转动角度超过一定的阈值
    public static final int ARF_E_COMPARE_UNKNOW_FACE=118;//未检出人脸
    /**
     * Capacity of every array allocated by the no-argument constructors of
     * FACE_RECT_KEYLANDMARK_DATA and FACE_COMPARE_RESULT; their count fields must stay at or below
     * it or print indexes past the arrays.
     */
    public static final int MAX_TARGET_FACE_NUM=30;//图片最大人脸数
    public static final int ANDROID_HANDLE_PROCESSING = 301;//handle is used
	
	public static class YUV_TYPE
	{
	   public static final int YUV_I420 = 0;
	   public static final int YUV_YV12 = 1;
	   public static final int YUV_NV12 = 2;
	   public static final int YUV_NV21 = 3;
	   public static final int YUV_RGB24 = 4;
	}
	
	public static class ROTATION_ANGLE
	{
		public static final int ROTATION0 = 0;
		public static final int ROTATION90 = 90;
		public static final int ROTATION180 = 180;
		public static final int ROTATION270 = 270;
	}
	
	public static class COMPARE_MODEL
	{
		public static final int COMPARE_MODEL_0 = 0;
		public static final int COMPARE_MODEL_1 = 1;
		public static final int COMPARE_MODEL_2 = 2;
	}
    
	public static class FACE_SELECT_TYPE
	{
		/*  定义了算法处理时人脸选择准则
	     *  VCA_PROC_FR_SELECT_MOST_CENTER：最居中原则；
	     *  VCA_PROC_FR_SELECT_BIGGEST： 最大人脸优先；
	     *  VCA_PROC_FR_SELECT_HIGHEST_CONF： 置信度最高优先；
	     */
		public static final int VCA_PROC_FR_SELECT_MOST_CENTER = 0;
		public static final int VCA_PROC_FR_SELECT_BIGGEST = 1;
		public static final int VCA_PROC_FR_SELECT_HIGHEST_CONF = 2;
		public static final int VCA_PROC_FR_NO_SELECT = 3;
		/**
		 * Equals the number of selection values above (0 through 3), not a selectable mode itself.
		 */
		public static final int VCA_PROC_FR_SELECT_TYPE_NUMBER = 4;
	}
	
	/**
	 * Parallel arrays with one slot per face: slot i of every array describes the same face, and
	 * nFaceTargetNum says how many leading slots are valid.
	 */
	public static class FACE_RECT_KEYLANDMARK_DATA implements Parcelable
	{
		/*
		   目标个数
		*/
		public int nFaceTargetNum; //跟踪到的目标个数
		/*
		   目标的坐标信息
		*/
		public float fXLeftFR[]; //人脸框左坐标
		public float fYTopFR[]; //人脸框上坐标
		public float fWidthFR[]; //人脸框的宽度
		public float fHeightFR[]; //人脸框的高度
		public float fBoxConfidene[]; //人脸框置信度
		public int nOrientation[]; //人脸方向
		/*
		  人脸关键点
		*/
		public float fLeftEyeX[]; //左眼X
		public float fLeftEyeY[];//左眼Y
		public float fRightEyeX[];//右眼X
		public float fRightEyeY[];//右眼Y
		public float fNoseTipX[];//鼻尖X
		public float fNoseTipY[];//鼻尖Y
		public float fLeftMouseX[];//左嘴角X
		public float fLeftMouseY[];//左嘴角Y
		public float fRightMouseX[];//右嘴角X
		public float fRightMouseY[];//右嘴角Y
		
		/**
		 * All sixteen arrays get 30 slots and the count starts at zero, so a fresh record prints
		 * nothing.
		 */
		public FACE_RECT_KEYLANDMARK_DATA()
		{
			this.nFaceTargetNum = 0;
			fXLeftFR = new float[MAX_TARGET_FACE_NUM];
			fYTopFR = new float[MAX_TARGET_FACE_NUM];
			fWidthFR = new float[MAX_TARGET_FACE_NUM];
			fHeightFR = new float[MAX_TARGET_FACE_NUM];
			fBoxConfidene = new float[MAX_TARGET_FACE_NUM];
			nOrientation = new int[MAX_TARGET_FACE_NUM];
			fLeftEyeX = new float[MAX_TARGET_FACE_NUM];
			fLeftEyeY = new float[MAX_TARGET_FACE_NUM];
			fRightEyeX = new float[MAX_TARGET_FACE_NUM];
			fRightEyeY = new float[MAX_TARGET_FACE_NUM];
			fNoseTipX = new float[MAX_TARGET_FACE_NUM];
			fNoseTipY = new float[MAX_TARGET_FACE_NUM];
			fLeftMouseX = new float[MAX_TARGET_FACE_NUM];
			fLeftMouseY = new float[MAX_TARGET_FACE_NUM];
			fRightMouseX = new float[MAX_TARGET_FACE_NUM];
			fRightMouseY = new float[MAX_TARGET_FACE_NUM];
		}
		
		/**
		 * Logs one line per valid face, each prefixed with the total count; a count of 0 logs
		 * nothing, and a count above the array length throws.
		 */
		public void print(String tag) {
			for(int i=0; i<nFaceTargetNum; i++) {
				String string = "[nFaceTargetNum = " + nFaceTargetNum + ",";
				string += "fXLeftFR = " + fXLeftFR[i] + ",";
				string += "fYTopFR = " + fYTopFR[i] + ",";
				string += "fWidthFR = " + fWidthFR[i] + ",";
				string += "fHeightFR = " + fHeightFR[i] + ",";
				string += "fBoxConfidene = " + fBoxConfidene[i] + ",";
				string += "nOrientation = " + nOrientation[i] + ",";
				string += "fLeftEyeX = " + fLeftEyeX[i] + ",";
				string += "fLeftEyeY = " + fLeftEyeY[i] + ",";
				string += "fRightEyeX = " + fRightEyeX[i] + ",";
				string += "fRightEyeY = " + fRightEyeY[i] + ",";
				string += "fNoseTipX = " + fNoseTipX[i] + ",";
				string += "fNoseTipY = " + fNoseTipY[i] + ",";
				string += "fLeftMouseX = " + fLeftMouseX[i] + ",";
				string += "fLeftMouseY = " + fLeftMouseY[i] + ",";
				string += "fRightMouseX = " + fRightMouseX[i] + ",";
				string += "fRightMouseY = " + fRightMouseY[i] + ",";
				Log.i(tag, "FACE_RECT_KEYLANDMARK_DATA "+ i + " = " + string);
			}
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int s) {
			dest.writeInt(nFaceTargetNum);
			dest.writeFloatArray(fXLeftFR);
			dest.writeFloatArray(fYTopFR);
			dest.writeFloatArray(fWidthFR);
			dest.writeFloatArray(fHeightFR);
			dest.writeFloatArray(fBoxConfidene);
			dest.writeIntArray(nOrientation);
			dest.writeFloatArray(fLeftEyeX);
			dest.writeFloatArray(fLeftEyeY);
			dest.writeFloatArray(fRightEyeX);
			dest.writeFloatArray(fRightEyeY);
			dest.writeFloatArray(fNoseTipX);
			dest.writeFloatArray(fNoseTipY);
			dest.writeFloatArray(fLeftMouseX);
			dest.writeFloatArray(fLeftMouseY);
			dest.writeFloatArray(fRightMouseX);
			dest.writeFloatArray(fRightMouseY);
		}
		
		public static final Parcelable.Creator<FACE_RECT_KEYLANDMARK_DATA> CREATOR = new Parcelable.Creator<FACE_RECT_KEYLANDMARK_DATA>()
		{
			@Override
			public FACE_RECT_KEYLANDMARK_DATA createFromParcel(Parcel source)
			{
				return new FACE_RECT_KEYLANDMARK_DATA(source);
			}

			@Override
			public FACE_RECT_KEYLANDMARK_DATA[] newArray(int size)
			{
				return new FACE_RECT_KEYLANDMARK_DATA[size];
			}

		};
		
		/**
		 * Reads in exactly the order writeToParcel writes; reordering either side shifts every
		 * later field. Array lengths come from the parcel, so they need not be 30.
		 */
		protected FACE_RECT_KEYLANDMARK_DATA(Parcel in) {
			this.nFaceTargetNum = in.readInt();
			fXLeftFR = in.createFloatArray();
			fYTopFR = in.createFloatArray();
			fWidthFR = in.createFloatArray();
			fHeightFR = in.createFloatArray();
			fBoxConfidene = in.createFloatArray();
			nOrientation = in.createIntArray();
			fLeftEyeX = in.createFloatArray();
			fLeftEyeY = in.createFloatArray();
			fRightEyeX = in.createFloatArray();
			fRightEyeY = in.createFloatArray();
			fNoseTipX = in.createFloatArray();
			fNoseTipY = in.createFloatArray();
			fLeftMouseX = in.createFloatArray();
			fLeftMouseY = in.createFloatArray();
			fRightMouseX = in.createFloatArray();
			fRightMouseY = in.createFloatArray();
		}
	}
	
	public static class FACE_COMPARE_CONFIG implements Parcelable
	{
		public float fLiveThreshold; // 活体阈值
		public float fQuality; // 质量分阈值
		public float fSimilarity; // 相似度阈值
		public int nEyeDistance; // 人脸界面框中两眼的距离
		public int nDecType; // 检测模型
		public int nFaceSelectType; // 人脸选择类型（0： 最居中；1：最大框；2： 置信度最高；3：不做处理，选择所有的）
		
		public FACE_COMPARE_CONFIG() {
		}
		
		// 解析，从Parcel中读取数据
		protected FACE_COMPARE_CONFIG(Parcel in) {
			this.fLiveThreshold = in.readFloat();
			this.fQuality = in.readFloat();
			this.fSimilarity = in.readFloat();
			this.nEyeDistance = in.readInt();
			this.nDecType = in.readInt();
			this.nFaceSelectType = in.readInt();
		}

		public static final Parcelable.Creator<FACE_COMPARE_CONFIG> CREATOR = new Parcelable.Creator<FACE_COMPARE_CONFIG>() {
			@Override
			public FACE_COMPARE_CONFIG createFromParcel(Parcel in) {
				return new FACE_COMPARE_CONFIG(in);
			}

			@Override
			public FACE_COMPARE_CONFIG[] newArray(int size) {
				return new FACE_COMPARE_CONFIG[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		// 序列化，将数据写入到Parcel中
		@Override
		public void writeToParcel(Parcel dest, int arg1) {
			dest.writeFloat(fLiveThreshold);
			dest.writeFloat(fQuality);
			dest.writeFloat(fSimilarity);
			dest.writeInt(nEyeDistance);
			dest.writeInt(nDecType);
			dest.writeInt(nFaceSelectType);
		}
	}
	
	/**
	 * nFaceId[i] and nFaceSim[i] belong to the same face, and only the first nFaceNum pairs are
	 * meaningful.
	 */
	public static class FACE_COMPARE_RESULT implements Parcelable
	{
		public int nFaceNum;
		public int nFaceId[]; //人脸ID号；
		public float nFaceSim[]; //相似度值;
		
		public FACE_COMPARE_RESULT()
		{
			this.nFaceNum = 0;
			this.nFaceId = new int[MAX_TARGET_FACE_NUM];
			this.nFaceSim = new float[MAX_TARGET_FACE_NUM];
		}
		
		public void print(String tag) {
			for(int i=0; i<nFaceNum; i++) {
				String string = "[nFaceNum = " + nFaceNum + ",";
				string += "nFaceId = " + nFaceId[i] + ",";
				string += "nFaceSim = " + nFaceSim[i] + ",";
				Log.i(tag, "FACE_COMPARE_RESULT "+ i + " = " + string);
			}
		}
		
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int s) {
			dest.writeInt(nFaceNum);
			dest.writeIntArray(nFaceId);
			dest.writeFloatArray(nFaceSim);
		}
		
		public static final Parcelable.Creator<FACE_COMPARE_RESULT> CREATOR = new Parcelable.Creator<FACE_COMPARE_RESULT>()
		{
			@Override
			public FACE_COMPARE_RESULT createFromParcel(Parcel source)
			{
				return new FACE_COMPARE_RESULT(source);
			}

			@Override
			public FACE_COMPARE_RESULT[] newArray(int size)
			{
				return new FACE_COMPARE_RESULT[size];
			}

		};
		
		protected FACE_COMPARE_RESULT(Parcel in) {
			this.nFaceNum = in.readInt();
			nFaceId = in.createIntArray();
			nFaceSim = in.createFloatArray();
		}
	}
	
	/**
	 * A fixed 1024-byte buffer whose first nFaceModelDataLen bytes are in use; the parcel form
	 * still carries all 1024 bytes.
	 */
	public static class FACE_MODEL_DATA implements Parcelable {
		public int nFaceModelDataLen;//特征值的长度
		public byte byFaceModelData[];//特征值数据 长度为1024
		
		public FACE_MODEL_DATA() {
			this.nFaceModelDataLen = 0;
			this.byFaceModelData = new byte[1024]; 
		}
		
		public void print(String tag) {
			String string = "nFaceModelDataLen = " + nFaceModelDataLen + ",";
			string += "byFaceModelData = " + byFaceModelData + "]";
			Log.i(tag, "FACE_MODEL_DATA = " + string);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int s) {
			dest.writeInt(nFaceModelDataLen);
			dest.writeByteArray(byFaceModelData);
		}
		
		public static final Parcelable.Creator<FACE_MODEL_DATA> CREATOR = new Parcelable.Creator<FACE_MODEL_DATA>()
		{
			@Override
			public FACE_MODEL_DATA createFromParcel(Parcel source)
			{
				return new FACE_MODEL_DATA(source);
			}

			@Override
			public FACE_MODEL_DATA[] newArray(int size)
			{
				return new FACE_MODEL_DATA[size];
			}

		};
		
		protected FACE_MODEL_DATA(Parcel in) {
			this.nFaceModelDataLen = in.readInt();
			byFaceModelData = in.createByteArray();
		}
	}

	public static class FACE_MODEL_LIB_DATA implements Parcelable {
		public int nFaceNum;//当前包含的个数
		public int nFaceId[];//人脸ID
		public int nFaceModelInputDataLen[];//数据长度
		public byte byFaceModelInputData[];//模型数据 每个人脸1024字节
		
		/**
		 * Sizes each array exactly to num, with 1024 model bytes per face; num = 0 gives empty
		 * arrays and a negative num throws NegativeArraySizeException.
		 */
		public FACE_MODEL_LIB_DATA(int num) {
			this.nFaceNum = num;
			nFaceId = new int[nFaceNum];
			nFaceModelInputDataLen = new int[nFaceNum];
			byFaceModelInputData = new byte[nFaceNum * 1024];
		}
		
		//布局：人脸个数(4字节) + 人脸ID(每个4字节) + 数据长度(每个4字节) + 模型数据
		public byte[] getData() {
			// Four bytes for the count plus 1032 per face (1024 model bytes and two 4-byte ints).
			// With nFaceNum = 2 the buffer is 2068 bytes: count at 0, IDs at 4 and 8, lengths at
			// 12 and 16, model bytes from 20 to 2067.
			byte[] byte_buff = new byte[4 + nFaceNum*(1024 + 8)];
			int offset = 0;
			BytesUtils.intToSendBuffer(byte_buff, nFaceNum, offset, 4);
			offset += 4;
			for(int i=0; i<nFaceNum; i++) {
				BytesUtils.intToSendBuffer(byte_buff, nFaceId[i], offset + i*4, 4);
			}
			offset += nFaceNum*4;
			for(int i=0; i<nFaceNum; i++) {
				BytesUtils.intToSendBuffer(byte_buff, nFaceModelInputDataLen[i], offset + i*4, 4);
			}
			offset += nFaceNum*4;
			// Copies the whole model array, so it must hold exactly nFaceNum*1024 bytes, as the
			// int constructor allocates; a longer array overruns the buffer and throws.
			System.arraycopy(byFaceModelInputData, 0, byte_buff, offset, byFaceModelInputData.length);
			return byte_buff;
		}

		/**
		 * Reverses getData. It reads the count first and sizes the new record from it, then fills
		 * IDs, lengths and model bytes from the same offsets. The buffer must hold at least 4 +
		 * count*1032 bytes or the copy throws, and any extra trailing bytes are ignored.
		 */
		public static FACE_MODEL_LIB_DATA readData(byte[] byte_buff ) {
			int offset = 0;
			int nFaceNum;
			nFaceNum = BytesUtils.recvBufToInt(byte_buff, offset, 4);
			FACE_MODEL_LIB_DATA face_MODEL_LIB_DATA = new FACE_MODEL_LIB_DATA(nFaceNum);
			offset = 4;
			for(int i=0; i< nFaceNum; i++) {
				face_MODEL_LIB_DATA.nFaceId[i] = BytesUtils.recvBufToInt(byte_buff, offset + i*4, 4);
			}
			offset += nFaceNum*4;
			for(int i=0; i< nFaceNum; i++) {
				face_MODEL_LIB_DATA.nFaceModelInputDataLen[i] = BytesUtils.recvBufToInt(byte_buff, offset + i*4, 4);
			}
			offset += nFaceNum*4;
			System.arraycopy(byte_buff, offset, face_MODEL_LIB_DATA.byFaceModelInputData, 0, face_MODEL_LIB_DATA.byFaceModelInputData.length);
			return face_MODEL_LIB_DATA;
		} 

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int s) {
			// Count, then IDs, lengths and model bytes; the Parcel constructor below reads them
			// back in this order. This is a different format from the getData buffer.
			dest.writeInt(nFaceNum);
			dest.writeIntArray(nFaceId);
			dest.writeIntArray(nFaceModelInputDataLen);
			dest.writeByteArray(byFaceModelInputData);
		}
		
		public static final Parcelable.Creator<FACE_MODEL_LIB_DATA> CREATOR = new Parcelable.Creator<FACE_MODEL_LIB_DATA>()
		{
			@Override
			public FACE_MODEL_LIB_DATA createFromParcel(Parcel source)
			{
				return new FACE_MODEL_LIB_DATA(source);
			}

			@Override
			public FACE_MODEL_LIB_DATA[] newArray(int size)
			{
				return new FACE_MODEL_LIB_DATA[size];
			}

		};
		
		protected FACE_MODEL_LIB_DATA(Parcel in) {
			this.nFaceNum = in.readInt();
			nFaceId = in.createIntArray();
			nFaceModelInputDataLen = in.createIntArray();
			byFaceModelInputData = in.createByteArray();
		}
	}

}
