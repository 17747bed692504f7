package unnamed;

/**
 * 瞬时（Transient）类型的样本类
 */
public final class TransientSample extends BaseSample {
    /**
     * 构造函数
     *
     * @param bytes  类型数据
     * @param params 参数
     */
    public TransientSample(final ByteType bytes, final SampleParams params) {
        super(bytes, params);
    }

    /**
     * 转换为可读字符串表示
     *
     * @return 带 {Transient} 标签的类型字符串
     */
    @Override
    public final String toString() {
        // Text is "{Transient} : " followed by getType(), with no other fields.
        return "{Transient} : " + getType();
    }
}
