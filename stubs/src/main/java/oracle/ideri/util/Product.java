// Stand-in for the host IDE's product information. The stand-in host is not the full Java
// development product, so the plug-in arranges its menus as for the lighter product.
package oracle.ideri.util;

public final class Product {
  private Product() {
  }

  public static boolean isJDeveloper() {
    return false;
  }
}
