package com.quaterio.integral.entity;

/**
 * Payload of ArticleResponse; no screen reads it.
 */
public class ArticleInfo {
}
