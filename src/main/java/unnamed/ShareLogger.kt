package unnamed

/** The log of the topic-conversation share (panel, caption picker, share calls). */
object ShareLogger : BizLoggable {
    override val bizTag: BizTag = TaggedName("TopicConversationShare")

    fun log(message: String) = logger().info(message)

    fun i(message: String) = logger().info(message)

    fun info(message: String) = logger().info(message)

    fun warn(message: String) = logger().warn(message)

    fun e(message: String) = logger().warn(message)
}
