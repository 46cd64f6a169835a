/*
 * Another SourceException with no members, told apart only by its type when caught.
 */
package upstream;

public class StreamException extends SourceException {
}
