/*
 * Enumerates ad failure kinds; each constant carries a fixed message, and toString returns that
 * message instead of the constant's name.
 */
package app.ads;

public enum AdErrorType
{
  NO_FILL("No ads found."),
  SERVER_ERROR("IIS 10.0 Detailed Error - 404.0 - Not Found."),
  NETWORK_ERROR("Network_Error."),
  UNSPECIFIED("Unspecified error.");
  
  public final String message;
  
  private AdErrorType(String message)
  {
   this.message = message;
  }
  
  @Override
  public final String toString()
  {
    return message;
  }
}
