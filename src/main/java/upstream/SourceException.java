/*
 * A checked IOException that five exception classes in this package extend unchanged.
 */
package upstream;

public class SourceException extends java.io.IOException {
}
