// Stand-in for NoHttp (com.yanzhenjie.nohttp), which no registry serves: a response's header fields.
package com.yanzhenjie.nohttp;

import java.util.LinkedHashMap;
import java.util.List;

public class Headers extends LinkedHashMap<String, List<String>> {
}
