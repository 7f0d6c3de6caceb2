/*
 * Declares an empty class with no fields, constructors or methods beyond the default.
 */
package com.calratra.hs.core_modle.send.authorization;

public class TopMoneyAuthReceivedEntity {}
