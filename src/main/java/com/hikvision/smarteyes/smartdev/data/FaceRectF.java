/*
 * Describes one detected face: a sequence number, a box given by x, y, width and height, five
 * landmark points and optional attributes. The ten-float setFeaturePoint builds new points, while
 * the PointF version keeps the given objects by reference. keyDspCov then shifts every landmark in
 * place by the box origin. equals and hashCode cover the sequence number, the box and the
 * landmarks, but not the attributes.
 */
package com.hikvision.smarteyes.smartdev.data;

import android.graphics.PointF;

import com.hikvision.smarteyes.smartdev.smartboard.smartinfobean.FaceAttributes;

import java.util.Objects;

/**
 * @ClassName FaceRectF
 * @Description: 人脸位置信息
 */
public class FaceRectF {

    /**
     * 人脸序号
     */
    private int faceSeq;
    /**
     * Together with y, this is the offset keyDspCov adds to every landmark.
     */
    private float x;
    private float y;
    private float width;
    private float height;

    /**
     * 左眼
     */
    private PointF leftEye;
    /**
     * 右眼
     */
    private PointF rightEye;
    /**
     * 鼻
     */
    private PointF nose;
    /***
     * 左嘴角
     */
    private PointF leftMouse;
    /***
     * 右嘴角
     */
    private PointF rightMouse;


    private FaceAttributes faceAttributes;

    /**
     * Leaves the box at 0 and every landmark null until they are set.
     */
    public FaceRectF(int faceSeq) {
        this.faceSeq = faceSeq;
    }

    public FaceRectF(int faceSeq, float x, float y, float width, float height) {
        this.faceSeq = faceSeq;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Arguments come in x, y pairs in this order: left eye, right eye, nose, left mouth corner,
     * right mouth corner.
     */
    public void setFeaturePoint(float lex, float ley, float rex, float rey, float nosex, float nosey, float lmx, float lmy, float rmx, float rmy) {
        leftEye = new PointF(lex, ley);
        rightEye = new PointF(rex, rey);
        nose = new PointF(nosex, nosey);
        leftMouse = new PointF(lmx, lmy);
        rightMouse = new PointF(rmx, rmy);
    }

    /**
     * The points are shared, not copied, so a later keyDspCov also moves the caller's PointF
     * objects.
     */
    public void setFeaturePoint(PointF leftEyePoint, PointF rightEyePoint, PointF nosePoint, PointF leftMousePoint, PointF rightMousePoint) {

        leftEye = leftEyePoint;
        rightEye = rightEyePoint;
        nose = nosePoint;
        leftMouse = leftMousePoint;
        rightMouse = rightMousePoint;
    }

    /**
     * Adds the box x to each landmark x and the box y to each landmark y. With x 100 and y 50, a
     * left eye at (20,30) becomes (120,80). Each call adds the offset again, so it should run once
     * per set of landmarks.
     */
    public void keyDspCov() {

        // If even one landmark is null, no landmark is moved.
        if (null == leftEye
                || null == rightEye
                || null == nose
                || null == leftMouse
                || null == rightMouse) {
            return;
        }

        leftEye.x = leftEye.x + this.x;
        rightEye.x = rightEye.x + this.x;
        nose.x = nose.x + this.x;
        leftMouse.x = leftMouse.x + this.x;
        rightMouse.x = rightMouse.x + this.x;

        leftEye.y = leftEye.y + this.y;
        rightEye.y = rightEye.y + this.y;
        nose.y = nose.y + this.y;
        leftMouse.y = leftMouse.y + this.y;
        rightMouse.y = rightMouse.y + this.y;
    }


    public int getFaceSeq() {
        return faceSeq;
    }

    public void setFaceSeq(int faceSeq) {
        this.faceSeq = faceSeq;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public PointF getLeftEye() {
        return leftEye;
    }

    public void setLeftEye(PointF leftEye) {
        this.leftEye = leftEye;
    }

    public PointF getRightEye() {
        return rightEye;
    }

    public void setRightEye(PointF rightEye) {
        this.rightEye = rightEye;
    }

    public PointF getNose() {
        return nose;
    }

    public void setNose(PointF nose) {
        this.nose = nose;
    }

    public PointF getLeftMouse() {
        return leftMouse;
    }

    public void setLeftMouse(PointF leftMouse) {
        this.leftMouse = leftMouse;
    }

    public PointF getRightMouse() {
        return rightMouse;
    }

    public void setRightMouse(PointF rightMouse) {
        this.rightMouse = rightMouse;
    }

    public FaceAttributes getFaceAttributes() {
        return faceAttributes;
    }

    public void setFaceAttributes(FaceAttributes faceAttributes) {
        this.faceAttributes = faceAttributes;
    }

    @Override
    public String toString() {
        return "FaceRectF{" +
                "faceSeq=" + faceSeq +
                ", x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                ", leftEye=" + leftEye +
                ", rightEye=" + rightEye +
                ", nose=" + nose +
                ", leftMouse=" + leftMouse +
                ", rightMouse=" + rightMouse +
                '}';
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
     * faceAttributes is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FaceRectF faceRectF = (FaceRectF) o;
        return faceSeq == faceRectF.faceSeq &&
                Float.compare(faceRectF.x, x) == 0 &&
                Float.compare(faceRectF.y, y) == 0 &&
                Float.compare(faceRectF.width, width) == 0 &&
                Float.compare(faceRectF.height, height) == 0 &&
                Objects.equals(leftEye, faceRectF.leftEye) &&
                Objects.equals(rightEye, faceRectF.rightEye) &&
                Objects.equals(nose, faceRectF.nose) &&
                Objects.equals(leftMouse, faceRectF.leftMouse) &&
                Objects.equals(rightMouse, faceRectF.rightMouse);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals. Setters and keyDspCov change those fields, so a
        // FaceRectF changed while inside a hash-based collection may no longer be found there.
        return Objects.hash(faceSeq, x, y, width, height, leftEye, rightEye, nose, leftMouse, rightMouse);
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
