/*
 * A class with no fields or methods, usable as a type where a response or value carries nothing to
 * read.
 */
package com.zensatro.chinatv.iptv.model.bean;

public class EmptyBean {
}
