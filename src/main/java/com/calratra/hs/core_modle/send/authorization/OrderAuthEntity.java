package com.calratra.hs.core_modle.send.authorization;

/**
 * Nothing builds one yet, so it carries no fields.
 */
public class OrderAuthEntity {}
