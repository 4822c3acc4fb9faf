package a.task;

/**
 * The result of a task.
 */
public class TaskResult
{
}
