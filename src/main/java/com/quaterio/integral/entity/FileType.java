/*
 * Lists file kinds as enum constants, with other last; each constant's ordinal follows this
 * declaration order, so inserting one in the middle shifts every later ordinal.
 */
package com.quaterio.integral.entity;

public enum FileType {
    directory, txt, zip, video, music, image ,apk ,doc,docx,other
}
