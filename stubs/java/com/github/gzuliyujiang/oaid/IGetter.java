// Stand-in for the OAID library's IGetter.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Throwable error);
}
