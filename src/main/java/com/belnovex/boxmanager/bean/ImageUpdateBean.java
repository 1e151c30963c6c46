package com.belnovex.boxmanager.bean;

import com.belnovex.boxmanager.retrofit.bean.HttpResponse;

/**
 * Envelope of an image upload, read by hand from the raw body: data is {imgUrl}.
 */
public class ImageUpdateBean extends HttpResponse<ImageUpdateBean.ImgData> {

    public static class ImgData {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
