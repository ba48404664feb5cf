/*
 * Posted after a successful evaluation, it sets the question's gender value to "1", which makes
 * QuestionAdapter hide the agree/disagree row when the list redraws.
 */
package com.ixdatro;

class EvaluateDoneRunnable implements Runnable {
    final EvaluateRunnable evaluateTask;

    EvaluateDoneRunnable(EvaluateRunnable evaluateTask) {
        this.evaluateTask = evaluateTask;
    }

    @Override
    public void run() {
        evaluateTask.activity.question.setGender("1");
        evaluateTask.activity.adapter.notifyDataSetChanged();
    }
}
