package com.quaterio.integral.entity;

/**
 * Payload of MessageListResponse; no screen reads it.
 */
public class MessageInfo {
}
