/*
 * Declares nothing beyond extending BasePayload and marking itself Serializable.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class ApplyRightPayload extends BasePayload implements Serializable{

}
