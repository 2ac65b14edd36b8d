package meta.uemapp.gfy.model;

/**
 * ResultData of ServiceViewModel.getWxConfig; no caller reads a field of it.
 */
public class WxConfigModel {
}
