/*
 * Marker extending Serializable with no methods, giving responses one shared type.
 */
package com.lorrinex.staging.proto;

import java.io.Serializable;

public interface ISerializable extends Serializable {

}
