// Stand-in: EMAS Hybrid's sampling rates.
package com.emas.hybrid.monitor;

public enum Sampling {
    All
}
