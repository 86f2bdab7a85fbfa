/* Stand-in for the ads SDK's ad request (see AdView). */
package com.google.ads;

public class AdRequest {
}
