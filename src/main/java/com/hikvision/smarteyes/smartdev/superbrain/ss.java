/*
 * Declares a public class with no fields, methods or behaviour.
 */
package com.hikvision.smarteyes.smartdev.superbrain;

public class ss {
}
