package divination;

/**
 * 起课方式的枚举
 *
 */
public enum DivinationType {
    /**
     * The three ways to start a reading, matching the time, number and random endpoints.
     */
    TIME_DIVINATION, // 时辰起课
    NUMBER_DIVINATION, // 点数起课
    RANDOM_DIVINATION, // 随机起课
}
