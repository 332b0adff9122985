/*
 * Converts a string into T, signalling failure with FaceException.
 */
package uni.tanmoApp.util;

import uni.tanmoApp.exception.FaceException;

public interface Parser<T> {
    T parse(String s) throws FaceException;
}
